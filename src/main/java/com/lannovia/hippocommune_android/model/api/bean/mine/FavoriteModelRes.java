package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.ListRes;

/**
 * One page of the user's favourite model rooms; lastid is the paging cursor for the next request.
 */
public class FavoriteModelRes extends ListRes<FavoriteModelRes.FavoriteModel> {

    /**
     * A favourite model room; pid identifies the model room.
     */
    public static class FavoriteModel {

        private String pid;
        private String imgurl;
        private String projects_title;
        private String house_number;
        private String housetype_code;
        private String area;
        private String quarter_rental;

        public String getPid() {
            return pid;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getProjects_title() {
            return projects_title;
        }

        public String getHouse_number() {
            return house_number;
        }

        public String getHousetype_code() {
            return housetype_code;
        }

        public String getArea() {
            return area;
        }

        public String getQuarter_rental() {
            return quarter_rental;
        }
    }
}
