// Stand-in for LiteOrm (com.litesuits.orm), which is not served; written from its callers.
package com.litesuits.orm.db.annotation;

import com.litesuits.orm.db.enums.AssignType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the primary key field of an entity and says who assigns its value.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
    AssignType value();
}
