/*
 * Empty abstract base for result objects; the delete commands report through InfoCallback<Info>.
 */
package com.cynonex.weiju.info;

public abstract class Info {

}
