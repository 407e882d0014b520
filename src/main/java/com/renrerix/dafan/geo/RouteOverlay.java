/*
 * Draws a route as a red line strip 10 wide on every Baidu map frame. For each frame,
 * onMapDrawFrame projects every LatLng in points to OpenGL coordinates for the current map status.
 * The results are packed as x, y, 0 triples into a direct, native-order FloatBuffer and drawn with
 * alpha blending.
 */
package com.renrerix.dafan.geo;

import android.graphics.Color;
import android.graphics.PointF;
import android.util.Log;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMapDrawFrameCallback;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.model.LatLng;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class RouteOverlay implements OnMapDrawFrameCallback{
	/**地图*/
	private BaiduMap map;
	private FloatBuffer vertexBuffer;
	//路线的点坐标
    private ArrayList<LatLng> points;
	//实际绘制的数据定义，其格式和OpenGL ES标准要求一致
    private float[] vertices;
	
    private FloatBuffer toFloatBuffer(float[] vertexs){
		// 创建点坐标的引用    
        ByteBuffer vbb = ByteBuffer.allocateDirect(vertexs.length * 4);   
        // 设定字节顺序    
        vbb.order(ByteOrder.nativeOrder());   
        // 转换为Float型缓冲    
        FloatBuffer floatBuffer = vbb.asFloatBuffer();
        // 设定顶点数据    
        floatBuffer.put(vertexs);
        // 设置顶点缓冲区的起始位置  
        floatBuffer.position(0);
        
        return floatBuffer;
	}
    
    private void updateVertices(MapStatus status){
    	PointF[] openglPoints = new PointF[points.size()];  
        // Three floats per point, with z always 0.
        vertices = new float[points.size()*3];
        int index = 0;
        for (LatLng latLng:points) {  
            openglPoints[index] = this.map.getProjection().toOpenGLLocation(latLng, status);  
            vertices[index*3] = openglPoints[index].x;  
            vertices[index*3+1] = openglPoints[index].y;  
            vertices[index*3+2] = 0f;  
            index++;  
        } 
        
        // Logs every coordinate on every frame.
        for (int i = 0; i < vertices.length; i++) {
			Log.d("MapDrawRoute", "vertexs["+i+"]: " + vertices[i]);
		}
        
        // Rebuilt each frame because the projection depends on the current map status.
        vertexBuffer = toFloatBuffer(vertices);
    }
    
    private void drawRoute(javax.microedition.khronos.opengles.GL10 gl, int color, FloatBuffer vertexBuffer,float width, int numberOfVertices, MapStatus status) {
        // 规定了该索引用与顶点数组  
        gl.glEnable(GL10.GL_BLEND);
        gl.glEnableClientState(gl.GL_VERTEX_ARRAY);
        gl.glBlendFunc(gl.GL_SRC_ALPHA, gl.GL_ONE_MINUS_SRC_ALPHA);  
        // Channels are scaled to 0 to 1: argb(255, 255, 0, 0) gives r=1, g=0, b=0, a=1.
        float a = Color.alpha(color)/255.0f;
        float r = Color.red(color)/255.0f;
        float g = Color.green(color)/255.0f;
        float b = Color.blue(color)/255.0f;
        // A stride of 0 means the x, y, z triples are tightly packed.
        gl.glVertexPointer(3, gl.GL_FLOAT, 0, vertexBuffer);  
        gl.glColor4f(r, g, b, a);  
        gl.glLineWidth(width);  
        // A line strip joins consecutive vertices, so n points give n-1 segments.
        gl.glDrawArrays(gl.GL_LINE_STRIP, 0, numberOfVertices);  
        // Turns off the blend and vertex array states enabled above.
        gl.glDisable(gl.GL_BLEND);
        gl.glDisableClientState(gl.GL_VERTEX_ARRAY);  
    }

	@Override
	public void onMapDrawFrame(GL10 gl, MapStatus mapStatus) {
		// Skips drawing when the map has no projection yet.
		if (this.map.getProjection() != null) {
			updateVertices(mapStatus);
			// The vertex count follows the number of route points, so every point forms the line.
			this.drawRoute(gl, Color.argb(255, 255, 0, 0), vertexBuffer, 10, points.size(), mapStatus);
		}
	}
}
