package velsalix.com.hrssipad.config

/** The configuration object the web container's module provides to its screens; they read nothing from it. */
class AppConfig
