/*
 * Lists the characters allowed as the last character of a turnpoint's six-character name, with one
 * help line per character in the same order, which TpDataModel shows when that last character is
 * not allowed.
 */
package glider;

public interface TpTypes
{
  //          0         1         2
  //          01234567890123456789
  String chars = "ABCDFGHJKNRSTVXY0-";

  String type[] = {
    "A :  Administration",
    "B :  Bro, Borg",
    "C :  (by)Centrum",
    "D :  Dømning",
    "F :  Flyveplads, Fyrtårn",
    "G :  Gård, Gods, Grænse",
    "H :  Hangar, Havn",
    "J :  Jernbane Station",
    "K :  Kirke, Kloster, Kostskole",
    "N :  Nord",
    "R :  Rundkørsel, Rasteplads",
    "S :  Silo, Slot, Sanatorie, Syd, Sø",
    "T :  Vej-T",
    "V :  Værk, Vandkraftværk, Vest",
    "X :  Kryds (vej, vej/jernbane)",
    "Y :  Vej-Y, Jernbane-Y",
    "0 :  Øst",
    "- :  Andet"
  };
}
