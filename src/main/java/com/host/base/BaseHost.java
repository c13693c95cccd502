package com.host.base;

/** The base of the app's host tables (com.app.config.ConfigHost); it holds nothing of its own. */
public abstract class BaseHost {
}
