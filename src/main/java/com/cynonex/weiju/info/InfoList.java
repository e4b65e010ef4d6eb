package com.cynonex.weiju.info;

/**
 * The empty base of the list results; each subclass holds one field, list.
 */
public abstract class InfoList extends Info {

}
