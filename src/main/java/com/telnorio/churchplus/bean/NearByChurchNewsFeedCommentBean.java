package com.telnorio.churchplus.bean;

import java.io.Serializable;

/**
 * Comment on a nearby church's news item; NearByChurchNewsFeedApi only declares it.
 */
public class NearByChurchNewsFeedCommentBean implements Serializable {
}
