/*
 * Serializable pairing of a team name with a selection flag that defaults to false.
 */
package com.telnorio.churchplus.bean;

import java.io.Serializable;

public class TeamBean implements Serializable{

    public String team;
    public boolean isSelected;

}
