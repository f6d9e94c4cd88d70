/*
 * Unchecked exception; the message constructor prefixes the text with "ERROR: ".
 */
package gui.jmatlink;

/**
* generates JMatLink Exceptions.
*/
public  class JMatLinkException extends RuntimeException {


    public JMatLinkException()
    {
        super();
    }

    public JMatLinkException(String s)
    {
        super("ERROR: "+s);
    }
}
