/*
 * Plain holder for a room id, a room number and a project id, all Strings, with no logic.
 */
package com.lannovia.hippocommune_android.model.api.bean.function;

public class SimpleRoom {

    private String rooms_id;
    private String room_num;
    private String projects_id;


    /**
     * getId and setId read and write rooms_id; the class has no field named id.
     */
    public String getId() {
        return rooms_id;
    }

    public void setId(String rooms_id) {
        this.rooms_id = rooms_id;
    }

    public String getRoom_num() {
        return room_num;
    }

    public void setRoom_num(String room_num) {
        this.room_num = room_num;
    }

    public String getProjects_id() {
        return projects_id;
    }

    public void setProjects_id(String projects_id) {
        this.projects_id = projects_id;
    }
}
