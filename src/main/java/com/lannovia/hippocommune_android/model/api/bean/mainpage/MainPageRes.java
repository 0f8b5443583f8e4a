/*
 * Models the main page response as BaseResponse plus one MainPageData payload. The payload groups
 * contact numbers, a goods banner and a marker URL with lists of sliders, messages, recommended
 * and ordinary projects, weekly images, goods and navigation strings. toString on the response
 * delegates to the payload's toString, so logging a MainPageRes prints the nested fields on one
 * line.
 */
package com.lannovia.hippocommune_android.model.api.bean.mainpage;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.bean.Advertising;
import com.lannovia.hippocommune_android.model.bean.MainPageGoodsBean;
import com.lannovia.hippocommune_android.model.bean.MessageBean;
import com.lannovia.hippocommune_android.model.bean.Project;
import com.lannovia.hippocommune_android.model.bean.SimpleImageBean;

import java.util.List;

public class MainPageRes extends BaseResponse {

    private MainPageData data;

    public MainPageData getData() {
        return data;
    }

    public void setData(MainPageData data) {
        this.data = data;
    }

    /**
     * Concatenating data calls MainPageData.toString, or prints data=null when no payload is set,
     * giving for example MainPageRes{data=null}.
     */
    @Override
    public String toString() {
        return "MainPageRes{" +
                "data=" + data +
                '}';
    }

    /**
     * Inner class, not static, so each instance holds a reference to an enclosing MainPageRes and
     * cannot be created with a plain new outside one.
     */
    public class MainPageData {

        /**
         * mana_phone and manager_phone are two distinct fields with separate accessors; nothing
         * here copies one into the other or picks between them.
         */
        private String mana_phone;
        private String goods_banner;
        private String service_phone;
        private List<Advertising> slider_lists;
        private List<MessageBean> messages;
        private List<Project> recmm_projects;
        private List<Project> projects;
        private List<SimpleImageBean> one_week;
        private List<MainPageGoodsBean> goods;
        /**
         * recomm_nav is a list of plain strings, unlike the other lists, which hold bean types.
         */
        private List<String> recomm_nav;
        private String manager_phone;

        public String getService_phone_time() {
            return service_phone_time;
        }

        public void setService_phone_time(String service_phone_time) {
            this.service_phone_time = service_phone_time;
        }

        /**
         * Declared between accessors rather than with the other fields; the placement has no
         * effect on behavior.
         */
        private String service_phone_time;

        public String getMarker_url() {
            return marker_url;
        }

        public void setMarker_url(String marker_url) {
            this.marker_url = marker_url;
        }

        private String marker_url;

        /**
         * Returns the stored list reference, so edits by a caller change this object's list too.
         */
        public List<String> getRecomm_nav() {
            return recomm_nav;
        }

        public void setRecomm_nav(List<String> recomm_nav) {
            this.recomm_nav = recomm_nav;
        }
        public List<Advertising> getSlider_lists() {
            return slider_lists;
        }

        public void setSlider_lists(List<Advertising> slider_lists) {
            this.slider_lists = slider_lists;
        }

        public List<MessageBean> getMessages() {
            return messages;
        }

        public void setMessages(List<MessageBean> messages) {
            this.messages = messages;
        }

        public String getMana_phone() {
            return mana_phone;
        }

        public void setMana_phone(String mana_phone) {
            this.mana_phone = mana_phone;
        }

        public String getManager_phone() {
            return manager_phone;
        }

        public void setManager_phone(String manager_phone) {
            this.manager_phone = manager_phone;
        }

        public List<Project> getRecmm_projects() {
            return recmm_projects;
        }

        public void setRecmm_projects(List<Project> recmm_projects) {
            this.recmm_projects = recmm_projects;
        }

        public List<Project> getProjects() {
            return projects;
        }

        public void setProjects(List<Project> projects) {
            this.projects = projects;
        }

        public List<SimpleImageBean> getOne_week() {
            return one_week;
        }

        public void setOne_week(List<SimpleImageBean> one_week) {
            this.one_week = one_week;
        }

        public String getGoods_banner() {
            return goods_banner;
        }

        public void setGoods_banner(String goods_banner) {
            this.goods_banner = goods_banner;
        }

        public List<MainPageGoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<MainPageGoodsBean> goods) {
            this.goods = goods;
        }

        public String getService_phone() {
            return service_phone;
        }

        public void setService_phone(String service_phone) {
            this.service_phone = service_phone;
        }

        /**
         * Lists eleven of the thirteen fields, leaving out service_phone_time and marker_url.
         * String fields are wrapped in single quotes and lists are not, so a mana_phone of 123
         * prints as , mana_phone='123' and a null one as mana_phone='null'.
         */
        @Override
        public String toString() {
            return "MainPageData{" +
                    "recomm_nav=" + recomm_nav +
                    ", slider_lists=" + slider_lists +
                    ", messages=" + messages +
                    ", mana_phone='" + mana_phone + '\'' +
                    ", manager_phone='" +  manager_phone + '\'' +
                    ", recmm_projects=" + recmm_projects +
                    ", projects=" + projects +
                    ", one_week=" + one_week +
                    ", goods_banner='" + goods_banner + '\'' +
                    ", goods=" + goods +
                    ", service_phone='" + service_phone + '\'' +
                    '}';
        }

    }
}
