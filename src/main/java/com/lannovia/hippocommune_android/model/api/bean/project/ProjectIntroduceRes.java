/*
 * Models a project-introduction response: BaseResponse plus one ProjectIntroduce payload carrying
 * text fields, two lists of Info entries and a Location. Coordinates stay as strings, so any map
 * or distance code must parse them and handle null or malformed values itself. The nested classes
 * are inner rather than static and need an enclosing instance to be created directly.
 */
package com.lannovia.hippocommune_android.model.api.bean.project;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

public class ProjectIntroduceRes extends BaseResponse {

    private ProjectIntroduce data;

    public ProjectIntroduce getData() {
        return data;
    }

    public void setData(ProjectIntroduce data) {
        this.data = data;
    }

    public class ProjectIntroduce {

        private String id;
        private String projects_intro;
        private String project_address;
        /**
         * Both Info lists share one element type, and each is null, not empty, until assigned.
         */
        private List<Info> other_info;
        private List<Info> per_support;
        /**
         * Null when never set; read the coordinates through the Location getters.
         */
        private Location longitude_and_latitude;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProjects_intro() {
            return projects_intro;
        }

        public void setProjects_intro(String projects_intro) {
            this.projects_intro = projects_intro;
        }

        public String getProject_address() {
            return project_address;
        }

        public void setProject_address(String project_address) {
            this.project_address = project_address;
        }

        public List<Info> getOther_info() {
            return other_info;
        }

        public void setOther_info(List<Info> other_info) {
            this.other_info = other_info;
        }

        public List<Info> getPer_support() {
            return per_support;
        }

        public void setPer_support(List<Info> per_support) {
            this.per_support = per_support;
        }

        public Location getLongitude_and_latitude() {
            return longitude_and_latitude;
        }

        public void setLongitude_and_latitude(Location longitude_and_latitude) {
            this.longitude_and_latitude = longitude_and_latitude;
        }

        /**
         * Holds coordinates as raw strings with no range check; a value such as "31.2" must be
         * parsed before use, and a blank or non-numeric string makes Double.parseDouble throw
         * NumberFormatException.
         */
        public class Location {

            private String latitude;
            private String longitude;

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }
        }
    }
}
