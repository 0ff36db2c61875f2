// Stand-in for the vendor's web service (pmsWebService.asmx, SOAP 1.1 document/literal as ASMX
// answers it) and for its zip file host (http://<host>//db/clouddrive/<lic>/upload/<name>.zip).
// Runs in-process on 127.0.0.1 with the JDK's com.sun.net.httpserver; every answer comes from the
// data folder given to start(). Names in that folder are matched ignoring case.
//
// Data folder:
//   <table>.txt            records for mpReturnTableDetails{Product,Party,Stock,Group}Oth (tablename)
//   <filename>/<table>.txt records for the downloads that also send a filename:
//                          mpReturnTableDetailsFromAllOth, mpReturnTableDetailsSalesOperator,
//                          mpReturnTableDetailsFromXMl, mpReturnTableDetailsFromXMlWithName
//                          (e.g. opuser_21/operator.txt, sale/saledetail.txt)
//                          One record a line, already as COL_#_value::COL_#_value; blank lines skipped.
//                          A reply is at most 20 lines from stind (0 when not sent) joined with :#:,
//                          NO DATA when there are none.
//   processed/             mpMoveFileToProcessAfterDlnd moves <filename> (or <filename>.txt) here,
//                          mpMoveFileToProcessAfterDownload moves <tablename> (or <tablename>.txt).
//   uploads/<Method>.txt   one line per upload call: the values of its params in the order sent,
//                          joined with a tab (licno first).
//   clouddrive/<lic>/<name>.zip  served for GET .../db/clouddrive/<lic>/upload/<name>.zip, else 404.
// Licence and company registration calls get an empty result; any other method a SOAP fault.
package pmsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class VendorServer {
	private final HttpServer server;
	private final File dataDir;

	private VendorServer(HttpServer server, File dataDir) {
		this.server = server;
		this.dataDir = dataDir;
	}

	public static VendorServer start(File dataDir) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		VendorServer vendor = new VendorServer(server, dataDir);
		server.createContext("/", vendor::handle);
		server.start();
		return vendor;
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public File dataDir() {
		return dataDir;
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange ex) throws IOException {
		// through a proxy the request line holds the whole URL; getPath() is its path either way
		String path = ex.getRequestURI().getPath();
		try {
			if (path.contains("/db/clouddrive/")) {
				String[] part = path.substring(path.indexOf("/db/clouddrive/") + 15).split("/");
				File zip = find(find(new File(dataDir, "clouddrive"), part[0]), part[part.length - 1]);
				if (zip == null) {
					send(ex, 404, "text/plain", "Not found");
				} else {
					ex.getResponseHeaders().set("Content-Type", "application/zip");
					byte[] body = Files.readAllBytes(zip.toPath());
					ex.sendResponseHeaders(200, body.length);
					ex.getResponseBody().write(body);
				}
			} else if (path.toLowerCase().endsWith("/pmswebservice.asmx")) {
				soap(ex);
			} else {
				send(ex, 404, "text/plain", "Not found");
			}
		} catch (Exception e) {
			send(ex, 500, "text/xml; charset=utf-8", fault("soap:Server", e.toString()));
		} finally {
			ex.close();
		}
	}

	private void soap(HttpExchange ex) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Document doc = factory.newDocumentBuilder().parse(ex.getRequestBody());
		Element call = firstElement(doc.getElementsByTagNameNS("*", "Body").item(0));
		// Dispatch goes by the Body element's local name and ignores the SOAPAction header, by
		// which ASMX routes calls by default.
		String method = call.getLocalName();
		Map<String, String> param = new LinkedHashMap<>();
		for (Node n = firstElement(call); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				param.put(n.getLocalName(), n.getTextContent());
			}
		}
		String result = answer(method, param);
		if (result == null) {
			send(ex, 500, "text/xml; charset=utf-8", fault("soap:Client", "Unknown method " + method));
			return;
		}
		String inner = result.isEmpty() ? "<" + method + "Result/>"
				: "<" + method + "Result>" + escape(result) + "</" + method + "Result>";
		send(ex, 200, "text/xml; charset=utf-8", envelope("<" + method + "Response xmlns=\"http://tempuri.org/\">"
				+ inner + "</" + method + "Response>"));
	}

	// The result text of a call ("" = empty result element), or null for an unknown method.
	private String answer(String method, Map<String, String> param) throws IOException {
		switch (method) {
		case "asReturnValues":
		case "mpReturnEcomWebsite":
		case "mpReturnCompanyDetails":
		case "mpCheckLicenceAndReturnPRjType":
			return "";
		case "mpReturnTableDetailsProductOth":
		case "mpReturnTableDetailsPartyOth":
		case "mpReturnTableDetailsStockOth":
		case "mpReturnTableDetailsGroupOth":
			return page(find(dataDir, param.get("tablename") + ".txt"), param.get("stind"));
		case "mpReturnTableDetailsFromAllOth":
		case "mpReturnTableDetailsSalesOperator":
		case "mpReturnTableDetailsFromXMl":
		case "mpReturnTableDetailsFromXMlWithName":
			return page(find(find(dataDir, param.get("filename")), param.get("tablename") + ".txt"), param.get("stind"));
		case "mpMoveFileToProcessAfterDlnd":
			moveAside(param.get("filename"));
			return "true";
		case "mpMoveFileToProcessAfterDownload":
			moveAside(param.get("tablename"));
			return "true";
		case "mpUploadOrderToXMLWithBatchAndTaxdiscount":
		case "mpUploadOrderToXMLWithBatchAndTaxdiscountScheme":
		case "mpUploadMoneyreciptToXML_051116":
		case "mpAdminNotificationToXML":
			File uploads = new File(dataDir, "uploads");
			uploads.mkdirs();
			Files.writeString(new File(uploads, method + ".txt").toPath(), String.join("\t", param.values()) + "\n",
					StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
			return "true";
		default:
			return null;
		}
	}

	private static String page(File file, String stind) throws IOException {
		if (file == null) {
			return "NO DATA";
		}
		List<String> records = new ArrayList<>();
		for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
			if (!line.isBlank()) {
				records.add(line);
			}
		}
		int from = stind == null ? 0 : Integer.parseInt(stind.trim());
		if (from >= records.size()) {
			return "NO DATA";
		}
		return String.join(":#:", records.subList(from, Math.min(from + 20, records.size())));
	}

	private void moveAside(String name) throws IOException {
		File file = find(dataDir, name);
		if (file == null) {
			file = find(dataDir, name + ".txt");
		}
		if (file != null) {
			File processed = new File(dataDir, "processed");
			processed.mkdirs();
			Files.move(file.toPath(), new File(processed, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	// The entry of dir named name, ignoring case; null when there is none.
	private static File find(File dir, String name) {
		File[] files = dir == null ? null : dir.listFiles();
		if (files != null) {
			for (File f : files) {
				if (f.getName().equalsIgnoreCase(name)) {
					return f;
				}
			}
		}
		return null;
	}

	private static Element firstElement(Node parent) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				return (Element) n;
			}
		}
		return null;
	}

	private static String envelope(String body) {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
				+ " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
				+ "<soap:Body>" + body + "</soap:Body></soap:Envelope>";
	}

	private static String fault(String code, String text) {
		return envelope("<soap:Fault><faultcode>" + code + "</faultcode><faultstring>" + escape(text)
				+ "</faultstring></soap:Fault>");
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
		byte[] body = text.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		ex.getResponseBody().write(body);
	}
}
