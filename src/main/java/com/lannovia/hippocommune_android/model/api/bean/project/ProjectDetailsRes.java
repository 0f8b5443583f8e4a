/*
 * Models a project-details response: BaseResponse plus one ProjectDetails payload holding string
 * fields, a Share object and a list of PictureUrl entries, each with a lit_pic and a big_pic
 * string. The nested types are non-static inner classes, so creating one directly in code needs an
 * enclosing instance, as in res.new ProjectDetails(). No method here validates or converts
 * anything; each getter returns whatever was stored, or null if nothing was.
 */
package com.lannovia.hippocommune_android.model.api.bean.project;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.Share;

import java.util.List;

public class ProjectDetailsRes extends BaseResponse {

    private ProjectDetails data;

    public ProjectDetails getData() {
        return data;
    }

    public void setData(ProjectDetails data) {
        this.data = data;
    }

    /**
     * Inner, not static: each instance keeps a reference to the ProjectDetailsRes that created it.
     */
    public class ProjectDetails {

        private String cansee;
        private String id;
        private String address;
        private String projects_title;
        private String manager_phone;
        /**
         * Null rather than empty when never set, so callers that iterate over it should check for
         * null first.
         */
        private List<PictureUrl> pics;
        private Share share;


        public String getCansee() {
            return cansee;
        }

        public void setCansee(String cansee) {
            this.cansee = cansee;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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

        /**
         * Returns the stored list itself, not a copy, so any change a caller makes to it shows up
         * in this object.
         */
        public List<PictureUrl> getPics() {
            return pics;
        }

        public void setPics(List<PictureUrl> pics) {
            this.pics = pics;
        }

        public Share getShare() {
            return share;
        }

        public void setShare(Share share) {
            this.share = share;
        }


        public class PictureUrl {

            private String lit_pic;
            private String big_pic;

            public String getLit_pic() {
                return lit_pic;
            }

            public void setLit_pic(String lit_pic) {
                this.lit_pic = lit_pic;
            }

            public String getBig_pic() {
                return big_pic;
            }

            public void setBig_pic(String big_pic) {
                this.big_pic = big_pic;
            }
        }
    }
}
