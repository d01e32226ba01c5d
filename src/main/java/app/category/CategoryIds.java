/*
 * Maps between news category ids and display names in both directions, and gives fixed ids for the
 * latest and default categories. The two switches spell names differently, so
 * idToName(nameToId(name)) does not always give back name: nameToId("Showbiz") is 2, but
 * idToName(2) is "ShowBiz".
 */
package app.category;

public class CategoryIds {

  /**
   * Fixed at 24, the same id nameToId returns for "Latest" and idToName names "Terbaru".
   */
  public static int getLatestId() {
    return 24;
  }

  public static int resolveId(String categoryName) {
    return nameToId(categoryName);
  }

  /**
   * Fixed at 10, the id of "Capitorial" in both switches.
   */
  public static int getDefaultId() {
    return 10;
  }

  /**
   * Returns an empty string for any id without a case. That includes 140, which nameToId gives for
   * "Video", and 0, its result for unknown names.
   */
  public static String idToName(int id) {
    String name = "";
    switch (id) {
      case -10010:
        name = "Hot News";
        break;
      case 2:
        name = "ShowBiz";
        break;
      case 3:
        name = "Tekno";
        break;
      case 4:
        name = "GayaHidup";
        break;
      case 5:
        name = "OlahRaga";
        break;
      case 6:
        name = "Sukses";
        break;
      case 7:
        name = "Cinta";
        break;
      case 8:
        name = "WOW";
        break;
      case 10:
        name = "Capitorial";
        break;
      case 11:
        name = "Sehat";
        break;
      case 12:
        name = "Indonesia";
        break;
      case 13:
        name = "Politik";
        break;
      case 14:
        name = "Piknik";
        break;
      case 15:
        name = "Dunia";
        break;
      case 16:
        name = "Ekonomi";
        break;
      case 17:
        name = "Humor";
        break;
      case 18:
        name = "FunPic";
        break;
      case 19:
        name = "Otomotif";
        break;
      case 20:
        name = "Game";
        break;
      case 21:
        name = "Trending";
        break;
      case 22:
        name = "SepakBola";
        break;
      case 24:
        name = "Terbaru";
        break;
    }
    return name;
  }

  /**
   * Matches the exact string, case and spaces included, so "Gaya Hidup" gives 4 but "GayaHidup"
   * falls to the default 0. A null argument throws NullPointerException, since a switch on a
   * String dereferences it.
   */
  public static int nameToId(String categoryName) {
    switch (categoryName) {
      case "Hot":
        return -10010;

      case "Showbiz":
        return 2;

      case "Tekno":
        return 3;

      case "Gaya Hidup":
        return 4;

      case "Olahraga":
        return 5;

      case "Sukses":
        return 6;

      case "Cinta":
        return 7;

      case "WOW！":
        return 8;

      case "Capitorial":
        return 10;

      case "Sehat":
        return 11;

      case "Indonesia":
        return 12;

      case "Politik":
        return 13;

      case "Piknik":
        return 14;

      case "Dunia":
        return 15;

      case "Ekonomi":
        return 16;

      case "Humor":
        return 17;

      case "FunPic":
        return 18;

      case "Otomotif":
        return 19;

      case "Game":
        return 20;

      case "Trending":
        return 21;

      case "Sepak Bola":
        return 22;

      case "Latest":
        return 24;

      case "Video":
        return 140;

      default:
        return 0;
    }
  }
}
