// Stand-in for LiteOrm (com.litesuits.orm), which is not served; written from its callers.
package com.litesuits.orm.db.enums;

/**
 * Who assigns a primary key: BY_MYSELF means the app sets it before saving.
 */
public enum AssignType {
    BY_MYSELF
}
