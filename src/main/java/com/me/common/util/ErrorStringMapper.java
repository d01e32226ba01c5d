package com.me.common.util;

/**
 * Maps numeric error codes to string resource ids.
 */
public class ErrorStringMapper
{
    // 오류 코드에 해당하는 문자열 리소스 ID 반환
    public static int getErrorStringRes(int errcode)
    {
        // Codes without a case fall to the default, which repeats this initial id. Examples are 1,
        // 9, 10, 17, 18, 23, negatives and anything above 24.
        int stringRes = 2131689619;
        switch (errcode)
        {
            case  0:
                stringRes = 2131689625;
                break;
            case  2:
                stringRes = 2131689633;
                break;
            case  3:
                stringRes = 2131689635;
                break;
            case  4:
                stringRes = 2131689624;
                break;
            case  5:
                stringRes = 2131689627;
                break;
            case  6:
                stringRes = 2131689634;
                break;
            case  7:
                stringRes = 2131689618;
                break;
            case  8:
                stringRes = 2131689638;
                break;
            case 11:
                stringRes = 2131689631;
                break;
            case 12:
                stringRes = 2131689626;
                break;
            case 13:
                stringRes = 2131689630;
                break;
            case 14:
                stringRes = 2131689629;
                break;
            case 15:
                stringRes = 2131689621;
                break;
            case 16:
                stringRes = 2131689622;
                break;
            case 19:
                stringRes = 2131689628;
                break;
            case 20:
                stringRes = 2131689623;
                break;
            case 21:
                stringRes = 2131689637;
                break;
            case 22:
                stringRes = 2131689632;
                break;
            case 24:
                stringRes = 2131689636;
                break;
            // Same id as the initial value, so changing one without the other splits the fallback.
            default:
                stringRes = 2131689619;
                break;
        }

        return stringRes;
    }
}
