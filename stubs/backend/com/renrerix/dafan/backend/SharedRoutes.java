/*
 * Backend replacement, shared part: the image answer (uploaded files as stored, any other image
 * path the placeholder stubs/backend/placeholder.png), the file upload endpoint that
 * network/MultipartRequest posts to, and plain web pages for the addresses WebBrowseActivity opens.
 */
package com.renrerix.dafan.backend;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;

final class SharedRoutes {

    static final File PLACEHOLDER = new File("stubs/backend/placeholder.png");

    private SharedRoutes() {
    }

    static void register(Backend backend) {
        // "/" is the shortest prefix, so it only gets the paths no other route takes.
        backend.route("/", request -> image(backend, request));
        backend.route("/service/file/upload/", request -> upload(backend, request));
        backend.route("/page/", SharedRoutes::page);
    }

    /** The uploaded files: path → the file's bytes in base64. */
    static JsonObject uploads(Backend backend) {
        if (!backend.data.has("uploads")) {
            backend.data.add("uploads", new JsonObject());
        }
        return backend.data.getAsJsonObject("uploads");
    }

    /** An image path answers with the file stored there, or else the placeholder. */
    static Backend.Answer image(Backend backend, Backend.Request request) throws IOException {
        String path = request.path;
        if (path.toLowerCase().endsWith(".html")) {
            return page(request);
        }
        if (!path.toLowerCase().matches(".*\\.(jpg|jpeg|png|gif|bmp|webp)$")) {
            return new Backend.Answer(404, "text/plain", ("no route for " + path).getBytes(StandardCharsets.UTF_8));
        }
        JsonObject uploads = uploads(backend);
        if (uploads.has(path)) {
            return new Backend.Answer(200, "image/jpeg", Base64.getDecoder().decode(uploads.get(path).getAsString()));
        }
        return new Backend.Answer(200, "image/png", Files.readAllBytes(PLACEHOLDER.toPath()));
    }

    /**
     * The multipart upload: the first file part is stored under a new path, and the answer gives
     * that path as "url" (what the topic and outfit listeners read) with a "message" (TestActivity).
     */
    static Backend.Answer upload(Backend backend, Backend.Request request) {
        byte[] file = "POST".equals(request.method) ? filePart(request) : null;
        if (file == null) {
            return Backend.Answer.json("{\"status\":\"error\",\"message\":\"没有上传文件\"}");
        }
        JsonObject uploads = uploads(backend);
        String path = "/upload/image/" + (uploads.size() + 1) + ".jpg";
        uploads.addProperty(path, Base64.getEncoder().encodeToString(file));
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.addProperty("message", "上传成功");
        answer.addProperty("url", path);
        return Backend.Answer.json(answer.toString());
    }

    /** The first file part of a multipart request, or null when it has none. */
    static byte[] filePart(Backend.Request request) {
        String type = request.contentType == null ? "" : request.contentType;
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        byte[] delimiter = ("--" + type.substring(at + 9).trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = request.body;
        int start = indexOf(body, delimiter, 0);
        int headersEnd = start < 0 ? -1 : indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
        int end = headersEnd < 0 ? -1 : indexOf(body, delimiter, headersEnd + 4);
        if (end < 0) {
            return null;
        }
        // The request ends the last file with a line break before the closing delimiter.
        if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
            end -= 2;
        }
        return Arrays.copyOfRange(body, headersEnd + 4, end);
    }

    /** A plain page whose title is the last part of its path. */
    static Backend.Answer page(Backend.Request request) {
        String name = request.path.substring(request.path.lastIndexOf('/') + 1);
        String html = "<html><head><title>" + name + "</title></head><body>" + name + "</body></html>";
        return new Backend.Answer(200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static int indexOf(byte[] data, byte[] part, int from) {
        for (int i = from; i <= data.length - part.length; i++) {
            int j = 0;
            while (j < part.length && data[i + j] == part[j]) {
                j++;
            }
            if (j == part.length) {
                return i;
            }
        }
        return -1;
    }
}
