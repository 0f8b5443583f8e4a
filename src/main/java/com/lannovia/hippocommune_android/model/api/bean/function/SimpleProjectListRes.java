/*
 * Wraps, on top of BaseResponse, a list of SimpleProject entries, each holding an id, a projects
 * title and a manager phone as Strings.
 */
package com.lannovia.hippocommune_android.model.api.bean.function;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

public class SimpleProjectListRes extends BaseResponse {

    /**
     * Null until set; getData returns the stored list itself, not a copy.
     */
    private List<SimpleProject> data;

    public List<SimpleProject> getData() {
        return data;
    }

    public void setData(List<SimpleProject> data) {
        this.data = data;
    }

    /**
     * Inner (non-static) class, so each SimpleProject needs an enclosing SimpleProjectListRes, and
     * outside code must write res.new SimpleProject().
     */
    public class SimpleProject {

        private String id;
        private String projects_title;
        //公寓经理电话
        private String manager_phone;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProjects_title() {
            return projects_title;
        }

        public void setProjects_title(String projects_title) {
            this.projects_title = projects_title;
        }

        public String getManager_phone() {
            return manager_phone;
        }

        public void setManager_phone(String manager_phone) {
            this.manager_phone = manager_phone;
        }
    }
}
