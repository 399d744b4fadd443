package com.telnorio.churchplus.bean;

/**
 * Reading plan the user subscribed to; rpu_id identifies the subscription.
 */
public class GetMyReadingPlanBean extends SpiritualGetReadingPlanBean {
    /**
     * Use rpu_id, not the plan's id, to act on the subscription.
     */
    public String rpu_id;
    public boolean isSelected;
}
