/*
 * Plain holder for a contest number, its registration and its type.
 */
package glider;

public class RegistrationRecord {
    
    public String contestNumber;
    public String registration;
    public String type;
}
