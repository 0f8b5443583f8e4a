/*
 * Models the home-screen data of a BaseResponse subclass as one DataBean. That bean holds a
 * project id, service phone details, a banner string and six lists, each typed to its own nested
 * class: navigation entries, slider ads, messages, weekly items, goods and pending payments. The
 * nested classes are plain holders whose getters hand back the stored references, so absent lists
 * read as null. Several fields have getters but no setters, so through these accessors they can
 * only be read, and they keep null or default values unless written directly. Nothing here
 * validates or converts values: ids, counts and statuses all stay Strings.
 */
package com.lannovia.hippocommune_android.model.api.bean.home;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

public class HomeInfo extends BaseResponse {

    /**
     * A single object rather than a list, unlike the other list responses in this package; it is
     * null until set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Read-only through these accessors, because there is a getter but no setter; it stays
         * null unless the field is written directly.
         */
        private String project_id;
        private List<String> recomm_nav;
        /**
         * A single String, kept apart from the goods list of GoodsBean entries.
         */
        private String goods_banner;
        /**
         * The phone hours, the phone number and the is_phone flag are stored independently, so
         * nothing here ties the flag to whether a number is present.
         */
        private String service_phone_time;
        private String service_phone;
        /**
         * A primitive boolean, so a value that was never set reads as false and cannot be told
         * apart from an explicit false.
         */
        private boolean is_phone;
        /**
         * The type here resolves to the nested HomeInfo.DataBean.NavigationBean, whose image is a
         * String. It does not mean the top-level NavigationBean in the same package, whose image
         * is an int, because Java lets the member class shadow the same-named top-level type
         * inside this class.
         */
        private List<NavigationBean> navigation;
        private List<SliderListsBean> slider_lists;
        private List<MessagesBean> messages;
        private List<OneWeekBean> one_week;
        private List<GoodsBean> goods;
        /**
         * Holds NeedPayBean entries; four of that class's fields can only be read through its
         * accessors.
         */
        private List<NeedPayBean> need_pay;

        public String getProject_id() {
            return project_id;
        }

        public List<String> getRecomm_nav() {
            return recomm_nav;
        }

        public void setRecomm_nav(List<String> recomm_nav) {
            this.recomm_nav = recomm_nav;
        }

        public String getGoods_banner() {
            return goods_banner;
        }

        public void setGoods_banner(String goods_banner) {
            this.goods_banner = goods_banner;
        }

        public String getService_phone_time() {
            return service_phone_time;
        }

        public void setService_phone_time(String service_phone_time) {
            this.service_phone_time = service_phone_time;
        }

        public String getService_phone() {
            return service_phone;
        }

        public void setService_phone(String service_phone) {
            this.service_phone = service_phone;
        }

        public boolean isIs_phone() {
            return is_phone;
        }

        public void setIs_phone(boolean is_phone) {
            this.is_phone = is_phone;
        }

        public List<NavigationBean> getNavigation() {
            return navigation;
        }

        public void setNavigation(List<NavigationBean> navigation) {
            this.navigation = navigation;
        }

        public List<SliderListsBean> getSlider_lists() {
            return slider_lists;
        }

        public void setSlider_lists(List<SliderListsBean> slider_lists) {
            this.slider_lists = slider_lists;
        }

        public List<MessagesBean> getMessages() {
            return messages;
        }

        public void setMessages(List<MessagesBean> messages) {
            this.messages = messages;
        }

        public List<OneWeekBean> getOne_week() {
            return one_week;
        }

        public void setOne_week(List<OneWeekBean> one_week) {
            this.one_week = one_week;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public List<NeedPayBean> getNeed_pay() {
            return need_pay;
        }

        public void setNeed_pay(List<NeedPayBean> need_pay) {
            this.need_pay = need_pay;
        }

        /**
         * One entry of the need_pay list. The fields type, type_name, desc and rooms_id have
         * getters but no setters, so code that builds these objects by hand cannot fill them, and
         * they read null unless written directly.
         */
        public static class NeedPayBean {
            private String project_title;
            private String house_title;
            private String premises_imgurl;
            private String room_num;
            private String oid;
            /**
             * The count is a String, so summing or comparing counts requires parsing it first.
             */
            private String count;
            private String type;
            private String type_name;
            private String desc;
            private String rooms_id;

            public String getType() {
                return type;
            }

            public String getType_name() {
                return type_name;
            }

            public String getDesc() {
                return desc;
            }

            public String getRooms_id() {
                return rooms_id;
            }

            public String getOid() {
                return oid;
            }

            public void setOid(String oid) {
                this.oid = oid;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getProject_title() {
                return project_title;
            }

            public void setProject_title(String project_title) {
                this.project_title = project_title;
            }

            public String getHouse_title() {
                return house_title;
            }

            public void setHouse_title(String house_title) {
                this.house_title = house_title;
            }

            public String getRoom_num() {
                return room_num;
            }

            public void setRoom_num(String room_num) {
                this.room_num = room_num;
            }

            public String getPremises_imgurl() {
                return premises_imgurl;
            }

            public void setPremises_imgurl(String premises_imgurl) {
                this.premises_imgurl = premises_imgurl;
            }
        }

        /**
         * One entry of the goods list. good_price is the only numeric field here; projects_id and
         * link_url can be read but have no setters, so they cannot be assigned through this
         * class's methods.
         */
        public static class GoodsBean {

            private String id;
            private String type;
            private String cateid;
            private String good_name;
            /**
             * An int, so fractional prices cannot be stored, and an unset price reads as 0, the
             * same as a real price of 0.
             */
            private int good_price;
            private String good_brief;
            private String link_url;
            private String img_url;
            private String projects_id;

            public String getProjects_id() {
                return projects_id;
            }

            public String getLink_url() {
                return link_url;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getCateid() {
                return cateid;
            }

            public void setCateid(String cateid) {
                this.cateid = cateid;
            }

            public String getGood_name() {
                return good_name;
            }

            public void setGood_name(String good_name) {
                this.good_name = good_name;
            }

            public int getGood_price() {
                return good_price;
            }

            public void setGood_price(int good_price) {
                this.good_price = good_price;
            }

            public String getGood_brief() {
                return good_brief;
            }

            public void setGood_brief(String good_brief) {
                this.good_brief = good_brief;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }
        }

        /**
         * One entry of the one_week list. link_url has a getter but no setter, unlike the other
         * five fields, so only the field itself can supply it.
         */
        public static class OneWeekBean {

            private String title;
            private String type;
            private String img_url;
            private String link_url;
            private String projects_id;
            private String cateid;

            public String getLink_url() {
                return link_url;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getProjects_id() {
                return projects_id;
            }

            public void setProjects_id(String projects_id) {
                this.projects_id = projects_id;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getCateid() {
                return cateid;
            }

            public void setCateid(String cateid) {
                this.cateid = cateid;
            }
        }

        /**
         * One entry of the messages list; every field, the ids included, is a String with a plain
         * getter and setter pair, and none is checked or converted.
         */
        public static class MessagesBean {

            private String id;
            private String aid;
            private String uid;
            private String content;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAid() {
                return aid;
            }

            public void setAid(String aid) {
                this.aid = aid;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * One entry of the slider_lists list. The link and the image URL are separate fields, and
         * status is a String rather than a boolean or a number, so this class places no limits on
         * its values.
         */
        public static class SliderListsBean {

            private String adv_id;
            private String adv_imgurl;
            private String adv_imglink;
            private String status;
            private String projects_id;
            private String house_id;

            public String getAdv_id() {
                return adv_id;
            }

            public void setAdv_id(String adv_id) {
                this.adv_id = adv_id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getAdv_imglink() {
                return adv_imglink;
            }

            public void setAdv_imglink(String adv_imglink) {
                this.adv_imglink = adv_imglink;
            }

            public String getProjects_id() {
                return projects_id;
            }

            public void setProjects_id(String projects_id) {
                this.projects_id = projects_id;
            }

            public String getHouse_id() {
                return house_id;
            }

            public void setHouse_id(String house_id) {
                this.house_id = house_id;
            }

            public String getAdv_imgurl() {
                return adv_imgurl;
            }

            public void setAdv_imgurl(String adv_imgurl) {
                this.adv_imgurl = adv_imgurl;
            }
        }

        /**
         * A nested navigation entry with a String image and a mark field. It is distinct from the
         * top-level NavigationBean in this package, which stores an int image and a target
         * activity class and has no mark.
         */
        public static class NavigationBean {

            private String navigation_name;
            private String navigation_img;
            private String navigation_url;
            /**
             * Only this nested variant carries mark, and it is stored as free text with no checks.
             */
            private String mark;

            public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public String getNavigation_name() {
                return navigation_name;
            }

            public void setNavigation_name(String navigation_name) {
                this.navigation_name = navigation_name;
            }

            public String getNavigation_img() {
                return navigation_img;
            }

            public void setNavigation_img(String navigation_img) {
                this.navigation_img = navigation_img;
            }

            public String getNavigation_url() {
                return navigation_url;
            }

            public void setNavigation_url(String navigation_url) {
                this.navigation_url = navigation_url;
            }
        }
    }
}
