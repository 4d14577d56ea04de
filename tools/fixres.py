"""Rewrites an AAR's res/ (written for aapt2) so that Debian's aapt v1 against the API 29 framework links it."""
import os
import re
import shutil
import sys

QUAL_V = re.compile(r'-v(\d+)(?:-|$)')


def fix_values(text, macros):
    text = re.sub(r'<id\s+name=("[^"]*")\s*/>', r'<item type="id" name=\1/>', text)
    text = re.sub(r'<id\s+name=("[^"]*")\s*>\s*</id>', r'<item type="id" name=\1/>', text)
    text = re.sub(r'<macro\b[^>]*>.*?</macro>', '', text, flags=re.S)
    for name, value in macros.items():
        text = text.replace('@macro/' + name, value)
    text = re.sub(r'<attr\b[^>]*name="android:[^"]*"[^>]*>',
                  lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
    text = re.sub(r'<dimen\s+name=("[^"]*")>([^<]*%)</dimen>', r'<item type="dimen" name=\1>\2</item>', text)
    text = re.sub(r'\s*<item\s+name="android:lStar">[^<]*</item>', '', text)
    text = re.sub(r'\s*<attr\s+name="android:lStar"\s*/>', '', text)
    return dedupe_styleables(text)


def dedupe_styleables(text):
    def one(m):
        seen = set()

        def attr(a):
            name = re.search(r'name="([^"]*)"', a.group(0)).group(1)
            if name in seen:
                return ''
            seen.add(name)
            return a.group(0)
        return re.sub(r'<attr\b[^>]*/>|<attr\b[^>]*>.*?</attr>', attr, m.group(0), flags=re.S)
    return re.sub(r'<declare-styleable\b.*?</declare-styleable>', one, text, flags=re.S)


def main(src, dst):
    macros = {}
    for root, _, files in os.walk(src):
        for f in files:
            if f.endswith('.xml') and os.path.basename(root).startswith('values'):
                t = open(os.path.join(root, f), encoding='utf-8').read()
                for name, value in re.findall(r'<macro\s+name="([^"]*)"\s*>([^<]*)</macro>', t):
                    macros[name] = value.strip()
    shutil.rmtree(dst, ignore_errors=True)
    for folder in os.listdir(src):
        m = QUAL_V.search(folder)
        if m and int(m.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, f), os.path.join(dst, folder, f)
            if not f.endswith('.xml'):
                shutil.copyfile(s, d)
                continue
            t = open(s, encoding='utf-8').read()
            if folder.startswith('values'):
                t = fix_values(t, macros)
            else:
                t = t.replace('"@id/', '"@+id/')
                t = re.sub(r'\s+android:lStar="[^"]*"', '', t)
                for name, value in macros.items():
                    t = t.replace('@macro/' + name, value)
            open(d, 'w', encoding='utf-8').write(t)


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2])
