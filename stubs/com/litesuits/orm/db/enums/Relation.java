// Stand-in for LiteOrm (com.litesuits.orm), which is not served; written from its callers.
package com.litesuits.orm.db.enums;

/**
 * Kind of a mapped field: OneToOne holds a single entity.
 */
public enum Relation {
    OneToOne
}
