package app.base.common.util.logging

import timber.log.Timber

/** The app's log tree: every log call goes to the system log, tagged with its class. */
class TimberTree : Timber.DebugTree()
