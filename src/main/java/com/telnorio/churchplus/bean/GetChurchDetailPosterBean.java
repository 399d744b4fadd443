package com.telnorio.churchplus.bean;

import java.io.Serializable;

/**
 * Pastor (church admin) of a church.
 */
public class GetChurchDetailPosterBean implements Serializable {
    /**
     * admin_id identifies the pastor, and adname is only the name shown.
     */
    public String admin_id;
    public String adname;
}
