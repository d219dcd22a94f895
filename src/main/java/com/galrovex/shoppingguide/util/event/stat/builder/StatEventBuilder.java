/*
 * Plain holder for the text fields of one statistics event. Each field stays null until its setter
 * runs, and the getters return the stored value unchanged.
 */
package com.galrovex.shoppingguide.util.event.stat.builder;

public class StatEventBuilder {

    private String eventType;
    private String eventName;
    private String eventPosition;
    private String eventStyle;
    private String eventExtra;
    private String pathName;
    private String eventRoute;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventPosition() {
        return eventPosition;
    }

    public void setEventPosition(String eventPosition) {
        this.eventPosition = eventPosition;
    }

    public String getEventStyle() {
        return eventStyle;
    }

    public void setEventStyle(String eventStyle) {
        this.eventStyle = eventStyle;
    }

    public String getEventExtra() {
        return eventExtra;
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }

    public void setEventRoute(String eventRoute) {
        this.eventRoute = eventRoute;
    }
}
