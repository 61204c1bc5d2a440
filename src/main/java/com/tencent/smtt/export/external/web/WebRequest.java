/*
 * A marker interface with no methods.
 */
package com.tencent.smtt.export.external.web;

public interface WebRequest {
}
