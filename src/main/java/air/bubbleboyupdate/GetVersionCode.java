package air.bubbleboyupdate;

public class GetVersionCode {
	/**
	 * Prints the version code for the app.
	 */
	public static void main(String[] args) {  
		// Printed as a plain string, so any version text is accepted.
		System.out.println("1.0.2");  
	}
}
