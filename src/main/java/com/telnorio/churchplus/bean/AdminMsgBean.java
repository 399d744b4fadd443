/*
 * Holds the admin message list that Gson fills by reflection from the reply. The fields are
 * private and read only through getters, and data stays null when the reply carries no data key.
 */
package com.telnorio.churchplus.bean;

import com.telnorio.churchplus.base.BaseEntity;

import java.util.List;

/**
 * Reply of the admin message list, filled by Gson.
 */
public class AdminMsgBean extends BaseEntity {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String id;
        private String title;
        private String image;
        private String description;
        /**
         * This is a boxed Integer, so getIsRead returns null when the reply omits it, and unboxing
         * that value into an int throws NullPointerException.
         */
        private Integer is_read;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getDescription() {
            return description;
        }

        public Integer getIsRead() {
            return is_read;
        }
    }
}
