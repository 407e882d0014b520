package com.renrerix.dafan.bean.circle;

import java.util.ArrayList;

/**
 * Body of a new topic: Gson writes its fields as the JSON that circleTopic/new takes.
 */
public class CircleTopicPost {
    private String title;
    private String circleId;
    private String content;
    private ArrayList<CircleTopicImage> circleTopicImages;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCircleTopicImages(ArrayList<CircleTopicImage> circleTopicImages) {
        this.circleTopicImages = circleTopicImages;
    }
}
