/*
 * Looks up a contest number in a properties resource and returns its registration and type as a
 * RegistrationRecord. It returns null when the number is absent or reading fails with an
 * IOException. The resource is loaded into flyreg once and reused.
 */
package glider;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Registration extends GliderFrame {


public static RegistrationRecord get(String contestNumber) {

    RegistrationRecord result = null;

    try {

        if (flyreg == null) {
        
            flyreg = new Properties();
            InputStream is = GliderFrame.class.getClassLoader().getResourceAsStream("glider/resourcer/flyreg.txt");                
            flyreg.load(is);
            is.close();
        }               

        // Each entry maps a contest number to "registration<TAB>type"
        String reg_type         = flyreg.getProperty(contestNumber);
        
        if (reg_type != null) {
        
            result = new RegistrationRecord();
            result.contestNumber    = contestNumber;
            // The value is split at the first tab: for "R\tT" the index is 1, giving "R" and "T".
            // Without a tab the index is -1 and substring throws.
            int index               = reg_type.indexOf('\t');
            result.registration     = reg_type.substring(0, index);
            result.type             = reg_type.substring(index + 1);                                
        }            
    }
    catch (IOException e) {
    }           

    return result;    
}

//
// Private data
//
    
private static Properties flyreg;
}
