/*
 * Gson fills the private data list by reflection, and it stays null if the reply lacks it, so
 * callers must check getData before looping.
 */
package com.telnorio.churchplus.bean;

import com.telnorio.churchplus.base.BaseEntity;

import java.util.List;

/**
 * Reply of getChurchList, filled by Gson.
 */
public class ChurchListBean extends BaseEntity {
    private List<ChurchListData> data;

    public List<ChurchListData> getData() {
        return data;
    }

    public static class ChurchListData {
        /**
         * This is the only field each entry carries.
         */
        private String ocname;

        public String getOcname() {
            return ocname;
        }
    }
}
