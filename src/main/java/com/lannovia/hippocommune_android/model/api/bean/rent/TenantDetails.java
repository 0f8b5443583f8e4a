/*
 * Models the tenant details reply as data holding the room and lease fields plus three choice
 * lists: housekeepers in agentlist, emergency contact relationships in relationship, and deal
 * channels in deal_channel. Each list entry carries its own preset flag, and separate
 * relationship_selected and deal_channel_selected strings sit at the top level. Only AgentlistBean
 * and RelationshipBean have setters, and DealChannelBean gets RelationshipBean's by inheritance;
 * every other field is read-only and stays null when the reply omits it.
 */
package com.lannovia.hippocommune_android.model.api.bean.rent;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * Tenant info of a lease order: the room, the lease term, the chosen housekeeper, emergency
 * contact and deal channel, and the lists to pick them from. Flags are "0"/"1" strings.
 */
public class TenantDetails extends BaseResponse {

    /**
     * Null when the reply has no data object, so check it before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String img;
        private String project_title;
        private String room_num;
        private String housetype_code;
        private String towards;
        private String area;
        private String quarter_rental;
        /**
         * "1" while the tenant may still edit the form; "0" locks it.
         */
        private String canupdate;
        /**
         * The lease term arrives as two plain strings; no date format is parsed or checked here.
         */
        private String expire_start;
        private String expire_endtime;
        private String order_type;
        private String create_way;
        private String sales_name;
        private String sales_phone;
        private String emergency_contact_name;
        private String emergency_contact_phone;
        /**
         * These selected values sit beside the lists rather than inside them and are independent
         * of each entry's own flag; nothing here keeps the two in agreement.
         */
        private String relationship_selected;
        private String deal_channel_selected;
        /**
         * Any of the three lists can be null when its key is missing, so guard each one before
         * iterating.
         */
        private List<AgentlistBean> agentlist;
        private List<RelationshipBean> relationship;
        private List<DealChannelBean> deal_channel;

        public String getImg() {
            return img;
        }

        public String getProject_title() {
            return project_title;
        }

        public String getRoom_num() {
            return room_num;
        }

        public String getHousetype_code() {
            return housetype_code;
        }

        public String getTowards() {
            return towards;
        }

        public String getArea() {
            return area;
        }

        public String getQuarter_rental() {
            return quarter_rental;
        }

        public String getCanupdate() {
            return canupdate;
        }

        public String getExpire_start() {
            return expire_start;
        }

        public String getExpire_endtime() {
            return expire_endtime;
        }

        public String getOrder_type() {
            return order_type;
        }

        public String getCreate_way() {
            return create_way;
        }

        public String getSales_name() {
            return sales_name;
        }

        public String getSales_phone() {
            return sales_phone;
        }

        public String getEmergency_contact_name() {
            return emergency_contact_name;
        }

        public String getEmergency_contact_phone() {
            return emergency_contact_phone;
        }

        public String getRelationship_selected() {
            return relationship_selected;
        }

        public String getDeal_channel_selected() {
            return deal_channel_selected;
        }

        public List<AgentlistBean> getAgentlist() {
            return agentlist;
        }

        public List<RelationshipBean> getRelationship() {
            return relationship;
        }

        public List<DealChannelBean> getDeal_channel() {
            return deal_channel;
        }

        /**
         * A housekeeper to choose; select is "1" for the preset one.
         */
        public static class AgentlistBean {

            private String uid;
            private String inner_nickname;
            private String mobile;
            /**
             * AgentlistBean names its flag select, while the other two beans use selected, and it
             * does not extend RelationshipBean, so code reading preset flags must handle it
             * separately.
             */
            private String select;

            public String getUid() {
                return uid;
            }

            /**
             * uid and inner_nickname can be overwritten after parsing; mobile and select have no
             * setter and keep the parsed value.
             */
            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getInner_nickname() {
                return inner_nickname;
            }

            public void setInner_nickname(String inner_nickname) {
                this.inner_nickname = inner_nickname;
            }

            public String getMobile() {
                return mobile;
            }

            public String getSelect() {
                return select;
            }
        }

        /**
         * A relationship of the emergency contact; selected is "1" for the preset one.
         */
        public static class RelationshipBean {

            private String id;
            private String name;
            private String selected;

            public String getId() {
                return id;
            }

            /**
             * These id and name setters are inherited by DealChannelBean, so the same in-place
             * changes work on deal channel entries.
             */
            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSelected() {
                return selected;
            }
        }

        /**
         * A deal channel; selected is "1" for the preset one.
         */
        public static class DealChannelBean extends RelationshipBean {
        }
    }
}
