# Stand-in for the news API that the app fetches from (beta.source-api.example), which can't be
# had here. It serves HTTPS on this machine from data.json and images/: the source list, one page
# of a source's news per request, and the images those name. Started and stopped by ./start and
# ./stop, which make its key and the app's trust store.
import json
import os
import ssl
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HOST = "beta.source-api.example"
HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "data.json")) as f:
    DATA = json.load(f)
SOURCES = {s["id"]: s for s in DATA["sources"]}


def image_url(name):
    return "https://%s/beta/images/%s" % (HOST, name)


def source_list():
    return [{"source_name": s["source_name"], "source_color": s["source_color"],
             "source_image": image_url(s["source_image"]),
             # The app appends the page number to this.
             "source_url": "https://%s/beta/api/news?source=%s&page=" % (HOST, s["id"])}
            for s in DATA["sources"]]


def news_page(source, page):
    size = DATA["page_size"]
    items = source["news"][(page - 1) * size:page * size] if page > 0 else []
    return [{"news_type": n["news_type"], "news_title": n.get("news_title", ""),
             "news_content": n.get("news_content", ""), "news_time": n.get("news_time", ""),
             "news_source": source["source_name"], "news_color": source["source_color"],
             "news_image": image_url(n["news_image"]), "news_url": n["news_url"]} for n in items]


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        if url.path == "/beta/api/source":
            self.send(200, "application/json", json.dumps(source_list()).encode())
        elif url.path == "/beta/api/news":
            source = SOURCES.get(query.get("source"))
            page = query.get("page", "")
            if source is None or not page.isdigit():
                self.send(404, "application/json", b'{"error":"unknown source or page"}')
            else:
                self.send(200, "application/json", json.dumps(news_page(source, int(page))).encode())
        elif url.path.startswith("/beta/images/"):
            path = os.path.join(HERE, "images", os.path.basename(url.path))
            if os.path.isfile(path):
                with open(path, "rb") as f:
                    self.send(200, "image/png", f.read())
            else:
                self.send(404, "text/plain", b"no such image")
        else:
            self.send(404, "text/plain", b"not found")

    def send(self, status, kind, body):
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    run = sys.argv[1]
    server = ThreadingHTTPServer(("127.0.0.1", 443), Handler)
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(os.path.join(run, "cert.pem"), os.path.join(run, "key.pem"))
    server.socket = context.wrap_socket(server.socket, server_side=True)
    server.serve_forever()
