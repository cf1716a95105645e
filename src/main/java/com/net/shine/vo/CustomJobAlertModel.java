/*
 * Serializable job alert settings: id, email, name, keywords, location ids, areas, experience,
 * industries, salary and a medium number, read and written through accessors. The getters for the
 * three lists and for exp never return null. The other string getters return whatever was last
 * set, null included.
 */
package com.net.shine.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomJobAlertModel implements Serializable{
    String id = "";
    String email = "";
    String name = "";
    String keywords = "";
    ArrayList<String> locid = new ArrayList<String>();
    ArrayList<String> area = new ArrayList<String>();
    String exp = "";
    ArrayList<String> ind = new ArrayList<String>();
    String sal = "";
    /**
     * 0 until set; no setter restricts it.
     */
    int medium;


    /**
     * When area is null, a new empty list is returned on each call, so adding to it does not
     * change the model; getInd and getLocid behave the same way.
     */
    public ArrayList<String> getArea() {
        if(area!=null){
            return area;
        }else{
            return new ArrayList<>();
        }
    }


    public String getEmail() {
        return email;
    }

    public String getExp() {
        if(exp==null){
            return "";
        }else{
            return exp;
        }

    }

    public String getId() {
        return id;
    }

    public ArrayList<String> getInd() {
        if(ind==null){
            return new ArrayList<>();
        }
        return ind;
    }

    public String getKeywords() {
        return keywords;
    }

    public ArrayList<String> getLocid() {
        if(locid==null){
            return new ArrayList<>();
        }
        return locid;
    }

    public int getMedium() {
        return medium;
    }

    public String getName() {
        return name;
    }

    public String getSal() {
        return sal;
    }

    public void setArea(ArrayList<String> area) {
        this.area = area;
    }


    public void setEmail(String email) {
        this.email = email;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }



    public void setId(String id) {
        this.id = id;
    }

    public void setInd(ArrayList<String> ind) {
        this.ind = ind;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }


    public void setLocid(ArrayList<String> location) {
        this.locid = location;
    }

    public void setMedium(int medium) {
        this.medium = medium;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSal(String sal) {
        this.sal = sal;
    }

}
