/*
 * Provides a home-screen widget whose image opens ActivityAddWidget in a new task when tapped.
 * onUpdate passes each widget id to updateAppWidget. For each widget, updateAppWidget logs a
 * tracking event, builds the layout, attaches the tap intent and pushes the views to the widget
 * manager.
 */
package ir.ralrenia.android.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import ir.ralrenia.android.R
import ir.ralrenia.android.helper.EventHelper
import ir.ralrenia.android.helper.alarm.AlarmHelper

/**
 * Implementation of App Widget functionality.
 */
class WidgetAddCheck : AppWidgetProvider() {
    companion object {
        /**
         * Kept in the companion so it needs only a Context and the manager. Each call replaces
         * that widget's views entirely.
         */
        fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.widget_add_check)

            // Logged on every render, so one onUpdate carrying three widget ids records three
            // events.
            EventHelper.trackEvent("Widget", "Show_widget_add", "Show_widget_add")
            val intent = Intent(context, ActivityAddWidget::class.java)
            intent.putExtra("ACTION", 44)
            // Needed because the activity is started from a widget tap rather than from an
            // existing activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val pendingIntent = AlarmHelper.createPendingIntentGetActivity(context, 676, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            views.setOnClickPendingIntent(R.id.img_add_check, pendingIntent)

            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views)

        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onEnabled(context: Context) {
    }

    override fun onDisabled(context: Context) {
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {}
}
