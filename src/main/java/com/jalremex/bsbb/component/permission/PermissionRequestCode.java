/*
 * Runtime-retained method annotation. PermissionHelper compares its value with a request code and
 * invokes the method only if it takes no arguments.
 */
package com.jalremex.bsbb.component.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记权限全部授予后要再次执行的方法，值为请求码
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionRequestCode {
    int value();
}
