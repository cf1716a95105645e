package com.net.shine.vo;

/**
 * next_phonebook_sync_on is kept as the raw string; no date parsing happens here.
 */
public class DumpContactsModel {
    public String next_phonebook_sync_on="";
}
