package com.telnorio.churchplus.bean;

import java.io.Serializable;

/**
 * Prayer entry on a team post.
 */
public class PostPreyBean implements Serializable {

    public String prey_id ;
    public String user_id ;
    public String user_name ;
    /**
     * The prayer text, while prey_id identifies the entry.
     */
    public String prey ;
    public String created_at ;
}
