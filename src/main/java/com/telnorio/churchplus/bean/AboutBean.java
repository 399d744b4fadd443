package com.telnorio.churchplus.bean;

import com.telnorio.churchplus.base.BaseEntity;

/**
 * Reply of getAbout, filled by Gson.
 */
public class AboutBean extends BaseEntity {
    /**
     * Null when the reply has no data object, because Gson then leaves it unset.
     */
    public Data data;

    public static class Data {
        public String about;
    }
}
