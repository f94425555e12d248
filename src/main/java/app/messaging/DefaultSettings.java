/*
 * Builds one CachedPage spec at class load and wraps it in a single shared CachedPageView.
 */
package app.messaging;

import flow.CachedPage;
import flow.CachedPageView;

import app.navigation.AnnotationMapper;

public abstract class DefaultSettings {
    public static final CachedPage defaultSpec = AnnotationMapper.newCachedPage(0, 4, null, 5);
    public static final CachedPageView defaultPolicy = new CachedPageView(defaultSpec);
}
