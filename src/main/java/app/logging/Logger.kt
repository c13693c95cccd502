package app.logging

import app.logging.core.LogPrinter

/** The printer the ad session and delay helpers log through. */
object Logger : LogPrinter()
