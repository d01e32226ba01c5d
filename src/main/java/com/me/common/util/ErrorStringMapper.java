/*
 * Maps an integer code to one of a fixed set of mipmap drawable resource IDs.
 */
package com.me.common.util;

import com.daldavex.norvano.R;

public class ErrorStringMapper
{
    // 오류 코드에 해당하는 문자열 리소스 ID 반환
    public static int getErrorStringRes(int errcode)
    {
        // The value returned is a mipmap drawable ID, not a string resource ID; the starting value
        // matches the default branch.
        int stringRes = R.mipmap.ic_edit_default;
        // Only the listed codes get their own icon; gaps such as 1, 9, 10, 17, 18 and 23,
        // negatives and codes above 24 fall to ic_edit_default, e.g. 18 returns ic_edit_default
        // while 19 returns ic_edit_otomotif.
        switch (errcode)
        {
            // Code 0 is a listed entry with its own icon, so a zero code does not fall back to the
            // default.
            case  0:
                stringRes = R.mipmap.ic_edit_hot;
                break;
            case  2:
                stringRes = R.mipmap.ic_edit_show;
                break;
            case  3:
                stringRes = R.mipmap.ic_edit_tekno;
                break;
            case  4:
                stringRes = R.mipmap.ic_edit_gaya;
                break;
            case  5:
                stringRes = R.mipmap.ic_edit_ola;
                break;
            case  6:
                stringRes = R.mipmap.ic_edit_sukses;
                break;
            case  7:
                stringRes = R.mipmap.ic_edit_cintax;
                break;
            case  8:
                stringRes = R.mipmap.ic_edit_wow;
                break;
            case 11:
                stringRes = R.mipmap.ic_edit_sehat;
                break;
            case 12:
                stringRes = R.mipmap.ic_edit_indonesia;
                break;
            case 13:
                stringRes = R.mipmap.ic_edit_politik;
                break;
            case 14:
                stringRes = R.mipmap.ic_edit_piknik;
                break;
            case 15:
                stringRes = R.mipmap.ic_edit_dunia;
                break;
            case 16:
                stringRes = R.mipmap.ic_edit_eknomi;
                break;
            case 19:
                stringRes = R.mipmap.ic_edit_otomotif;
                break;
            case 20:
                stringRes = R.mipmap.ic_edit_game;
                break;
            case 21:
                stringRes = R.mipmap.ic_edit_trend;
                break;
            case 22:
                stringRes = R.mipmap.ic_edit_sepak;
                break;
            case 24:
                stringRes = R.mipmap.ic_edit_ter;
                break;
            // Each case breaks, so no code falls through into the next icon.
            default:
                stringRes = R.mipmap.ic_edit_default;
                break;
        }

        return stringRes;
    }
}
