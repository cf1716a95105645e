/*
 * Holds one detail message, preset to a profile-updated confirmation until replaced.
 */
package com.net.shine.vo;

public class EmptyModel {
    public String detail="Your profile has been successfully updated";
}
