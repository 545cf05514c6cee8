// Stand-in for the wotu framework's annotation of this name, which can't be had: a marker kept at run time.
package com.jzt.wotu.data.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ChangedIgnore {
}
