/*
 * Describes one page of the project list: each ProjectBean groups the models of one project in
 * project_list_model, and each model carries its own id, picture, quarterly rent and area, all as
 * strings.
 */
package com.lannovia.hippocommune_android.model.api.bean.project;

import com.lannovia.hippocommune_android.model.api.bean.ListRes;

import java.util.List;

/**
 * One page of projects, each with its models; lastid is the cursor for the next page.
 */
public class ProjectListRes extends ListRes<ProjectListRes.ProjectBean> {

    public static class ProjectBean {

        private String id;
        private String projects_title;
        /**
         * Null when the reply omits the key, so guard it before iterating even for a project with
         * no models.
         */
        private List<ProjectListModelBean> project_list_model;

        public String getId() {
            return id;
        }

        public String getProjects_title() {
            return projects_title;
        }

        public List<ProjectListModelBean> getProject_list_model() {
            return project_list_model;
        }

        public static class ProjectListModelBean {

            /**
             * This id belongs to the model and is separate from the enclosing project's id.
             */
            private String id;
            private String pic;
            private String quarter_rental;
            private String area;

            public String getId() {
                return id;
            }

            public String getPic() {
                return pic;
            }

            public String getQuarter_rental() {
                return quarter_rental;
            }

            public String getArea() {
                return area;
            }
        }
    }
}
