/*
 * Serializable search result row tagged by module, with id, oid, title, creation time, ocname and
 * oename.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;

public class SearchChurchDataBean implements Serializable {

    public String module ;
    public String id ;
    public String oid;
    public String title;
    public String created_at;
    public String ocname;
    public String oename;

}
