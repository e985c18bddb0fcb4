/*
 * A plain data record holding an id, an image string and a name in public fields.
 */
package com.mivora.reminder.model;

public class HomeModel {
    public int id;
    public String image;
    public String name;
}
