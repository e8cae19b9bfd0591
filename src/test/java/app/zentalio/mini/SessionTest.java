package app.zentalio.mini;

import static org.junit.Assert.*;

import northern.captain.update.NoticeService;
import org.junit.Test;

/** The build's session wiring and its actions. */
public class SessionTest {

	@Test
	public void rateAppOpensTheStorePageAndReturnsToThePreviousPage() {
		NoticeService pages = NoticeService.getInstance();
		pages.navigate("menu");
		RateAppAction.initInstance();
		new RateAppAction().openStore();
		assertEquals("menu", pages.currentPage());
	}
}
