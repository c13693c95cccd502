/*
 * Checks that the host app is set up for the ad components. verifyEnvironment chains a permission
 * check with PackageManager lookups for three activity classes and one service class, whose names
 * come from CustomPkgConstants. Each check logs through GDTLogger and returns false on the first
 * missing item or on any throwable, and && stops at the first failure, so later classes are never
 * loaded.
 */
package com.qq.e.comm;

import android.content.Context;
import android.content.Intent;

import com.qq.e.comm.constants.CustomPkgConstants;
import com.qq.e.comm.util.GDTLogger;
import com.s.j.StringDecoder;

import app.crypto2.Decryptor;

public class ComponentChecker
{
    public static boolean verifyEnvironment(Context context)
    {
        try
        {
            // Class.forName runs inside the try, so a name that cannot be loaded throws into the
            // catch below and the result is false.
            return checkPermissions(context) && checkActivities(context, Class.forName(CustomPkgConstants.getADActivityName())) && checkActivities(context, Class.forName(CustomPkgConstants.getPortraitADActivityName()))
                    && checkActivities(context, Class.forName(CustomPkgConstants.getLandscapeADActivityName()))
                    && checkServices(context, Class.forName(CustomPkgConstants.getDownLoadServiceName()));
        }
        catch (Throwable localThrowable)
        {
            GDTLogger.e(Decryptor.decrypt(new byte[]{}, 119), localThrowable);
        }
        return false;
    }

    /**
     * Builds an explicit Intent for each class and asks the PackageManager to resolve it, where
     * flag 65536 is PackageManager.MATCH_DEFAULT_ONLY. An empty array returns true because the
     * loop never runs.
     */
    public static boolean checkActivities(Context context, Class<?> ... classes)
    {
        try
        {
            for (int i = 0; i < classes.length; i++)
            {
                Intent localIntent = new Intent();
                localIntent.setClass(context, classes[i]);
                if (context.getPackageManager().resolveActivity(localIntent, 65536) == null)
                {
                    GDTLogger.e(String.format(StringDecoder.decode(new byte[]{}, 77), new Object[] { classes[i].getName() }));
                    return false;
                }
            }
        }
        catch (Throwable localThrowable)
        {
            GDTLogger.e(Decryptor.decrypt(new byte[]{}, 133), localThrowable);
            return false;
        }
        return true;
    }

    public static boolean checkPermissions(Context context)
    {
        try
        {
            String[] permission = new String[] {};
            for (int i = 0; i < 2; i++)
            {
                String permi = permission[i];
                // -1 is PackageManager.PERMISSION_DENIED, so the first denied permission is logged
                // by name and ends the check.
                if (context.checkCallingOrSelfPermission(permi) == -1)
                {
                    GDTLogger.e(String.format(Decryptor.decrypt(new byte[]{}, 187), new Object[] { permi }));
                    return false;
                }
            }
        }
        catch (Throwable localThrowable)
        {
            GDTLogger.e(StringDecoder.decode(new byte[]{}, 35), localThrowable);
            return false;
        }
        return true;
    }

    public static boolean checkServices(Context context, Class<?> ... paramVarArgs)
    {
        try
        {
            int i = paramVarArgs.length;
            for (int j = 0; j < i; j++)
            {
                Intent localIntent = new Intent();
                localIntent.setClass(context, paramVarArgs[j]);
                // Same resolution as checkActivities but through resolveService, so a class that
                // is declared only as an activity fails here.
                if (context.getPackageManager().resolveService(localIntent, 65536) == null)
                {
                    GDTLogger.e(String.format(StringDecoder.decode(new byte[]{}, 41), new Object[] { paramVarArgs[j].getName() }));
                    return false;
                }
            }
        }
        catch (Throwable localThrowable)
        {
            GDTLogger.e(Decryptor.decrypt(new byte[]{}, 67), localThrowable);
            return false;
        }
        return true;
    }
}
