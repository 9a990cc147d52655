package glider.importcontest;

/**
 * Names from IGC headers are often in capitals: "JENS HANSEN" becomes "Jens Hansen".
 */
public class TitleCase
{
public static String format(String s)
{
   StringBuffer sb = new StringBuffer(s.toLowerCase());
   // A letter that follows a non-letter starts a word and gets a capital.
   for(int i = 0; i < sb.length(); i++)
   {
      if(i == 0 || !Character.isLetter(sb.charAt(i - 1)))
         sb.setCharAt(i, Character.toUpperCase(sb.charAt(i)));
   }
   return sb.toString();
}
}
