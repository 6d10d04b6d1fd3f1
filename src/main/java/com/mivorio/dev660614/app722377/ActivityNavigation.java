/*
 * Helpers for activities: indexOfActivity finds the calling activity's position in a class-name
 * array resource, and onOptionsItemSelected routes two menu ids to Navigator.
 */
package com.mivorio.dev660614.app722377;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

final class ActivityNavigation {
    static int indexOfActivity(Context context) {
        String[] allClasses = context.getResources().getStringArray(R.array.activity_000_classes);
        String thisClass = context.getClass().getName();
        String thisPackage = context.getPackageName() + '.';

        for (int i = 0, count = allClasses.length; i < count; i++) {
            String currentClass = allClasses[i];
            // Entries are relative to the package name. For package com.example, the entry Main
            // matches class com.example.Main, and -1 means no entry matched.
            String currentFullClassName = thisPackage + currentClass;
            if (thisClass.equals(currentFullClassName))
                return i;
        }

        return -1;
    }

    static boolean onOptionsItemSelected(AppCompatActivity context, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.about:
                return Navigator.openAbout(context);
            case android.R.id.home:
                return Navigator.navigateUp(context);
            // Any other id is reported as unhandled.
            default:
                return false;
        }
    }
}
